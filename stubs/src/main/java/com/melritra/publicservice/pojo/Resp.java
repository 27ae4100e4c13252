package com.melritra.publicservice.pojo;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the public-service system's Dubbo answer: code "200" when done, else an error code
 * and its message.
 */
@Data
public class Resp implements Serializable {

    private String code;

    private String message;
}
