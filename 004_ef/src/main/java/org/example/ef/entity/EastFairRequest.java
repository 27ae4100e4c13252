package org.example.ef.entity;

import java.util.List;

import lombok.Data;

/**
 * Body of a ticket push (save or update): the tickets, with the exhibition and source the
 * service sets from its properties.
 */
@Data
public class EastFairRequest {

    private String exhibitionId;

    private String sourceFrom;

    private List<TicketItem> ticketList;
}
