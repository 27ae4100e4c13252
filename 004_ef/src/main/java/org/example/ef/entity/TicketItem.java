package org.example.ef.entity;

import lombok.Data;

/**
 * One ticket as the EastFair API takes and lists it.
 */
@Data
public class TicketItem {

    private Long ticketId;

    private String ticketCode;

    /**
     * EastFairConstant.TICKET_TYPE_NAME_*
     */
    private String ticketTypeName;

    /**
     * EastFairConstant.TICKET_STATUS_*
     */
    private Integer ticketStatus;

    private String name;

    private String mobile;

    private String companyName;

    private Integer idType;

    private String idCode;
}
