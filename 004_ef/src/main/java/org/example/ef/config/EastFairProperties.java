package org.example.ef.config;

import lombok.Data;

/**
 * EastFair API account: the client credentials the token is asked with, and the exhibition and
 * source that every ticket request carries.
 */
@Data
public class EastFairProperties {

    private String clientId;

    private String clientSecret;

    private String exhibitionId;

    private String source;
}
