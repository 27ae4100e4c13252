/*
 * Serializable holder for one clientMac reading with its signal, channel and timeStamp; Lombok
 * @Data supplies accessors, equals and hashCode.
 */
package com.quavirel.web.modules.visit.vo;

import lombok.Data;

import java.io.Serializable;

@Data
public class SyncMacDataVO implements Serializable {

    private String clientMac;

    private Integer signal;

    private Integer channel;

    private Long timeStamp;

    /**
     * Written by hand, so Lombok does not generate its own toString.
     */
    @Override
    public String toString() {
        return "SyncMacDataVO{" +
                "clientMac='" + clientMac + '\'' +
                ", signal=" + signal +
                ", channel=" + channel +
                ", timeStamp=" + timeStamp +
                '}';
    }
}
