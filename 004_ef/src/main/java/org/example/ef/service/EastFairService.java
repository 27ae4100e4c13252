package org.example.ef.service;

import java.util.List;

import org.example.ef.entity.EastFairQueryRequest;
import org.example.ef.entity.EastFairRequest;
import org.example.ef.entity.TicketItem;

/**
 * Client of the EastFair ticket API.
 */
public interface EastFairService {

    /**
     * Pushes new tickets; returns those the API took.
     */
    List<TicketItem> saveTicket(EastFairRequest eastFairRequest);

    void updateTicket(EastFairRequest eastFairRequest);

    List<TicketItem> getTicketList(EastFairQueryRequest eastFairQueryRequest);
}
