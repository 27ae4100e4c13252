package com.melritra.publicservice.pojo.ldcx;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * Stand-in for the public-service system's notify-mail request: the mail template (content is its
 * path) with its placeholder values, subject and recipients.
 */
@Data
public class EmailDTO implements Serializable {

    private String emailName;

    private String emailType;

    private String content;

    private String subject;

    private Map<String, String> replaces;

    private List<String> contackList;
}
