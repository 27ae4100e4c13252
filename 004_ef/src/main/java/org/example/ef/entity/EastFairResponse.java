package org.example.ef.entity;

import java.util.List;

import lombok.Data;

/**
 * Answer of the EastFair API: code (EastFairConstant.SUCCESS when done), message, and the data:
 * the tickets a push took (sussesList, the API's spelling) or the page of tickets a query found
 * (records).
 */
@Data
public class EastFairResponse {

    private Integer code;

    private String msg;

    private ResponseData data;

    @Data
    public static class ResponseData {

        private List<TicketItem> sussesList;

        private List<TicketItem> records;
    }
}
