package org.example.ef.entity;

import lombok.Data;

/**
 * Token answer of the EastFair API; expires_in is the lifetime in seconds, as text.
 */
@Data
public class EastFairAccessToken {

    private String access_token;

    private String expires_in;
}
