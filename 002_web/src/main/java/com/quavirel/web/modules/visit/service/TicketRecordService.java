/*
 * Declares a Mongo-based service for TicketRecord documents whose save operation reports its
 * outcome as an EastFairPushResponse.
 */
package com.quavirel.web.modules.visit.service;

import com.anwen.mongo.service.IService;
import com.quavirel.web.modules.visit.entity.TicketRecord;

import org.example.ef.entity.EastFairPushResponse;

public interface TicketRecordService extends IService<TicketRecord> {
    EastFairPushResponse saveTicketRecord(TicketRecord ticketRecord);
}
