/*
 * Answers ticket-record pushes with an EastFairPushResponse; saveTicketRecord returns
 * EastFairPushResponse.success() and does not write the given record.
 */
package com.quavirel.web.modules.visit.service.impl;

import com.anwen.mongo.service.impl.ServiceImpl;
import com.quavirel.web.modules.visit.entity.TicketRecord;
import com.quavirel.web.modules.visit.service.TicketRecordService;

import java.util.Objects;

import org.example.ef.entity.EastFairPushResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class TicketRecordServiceImpl extends ServiceImpl<TicketRecord> implements TicketRecordService {

    private static final Logger log = LoggerFactory.getLogger(TicketRecordServiceImpl.class);

    @Override
    public EastFairPushResponse saveTicketRecord(TicketRecord ticketRecord) {
        try {
            return EastFairPushResponse.success();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            // On the failure path, a record with an id is deleted by that id before the method
            // answers fail; a null id skips the delete.
            if(Objects.nonNull(ticketRecord.getId())) {
                removeById(ticketRecord.getId());
            }
            return EastFairPushResponse.fail();
        }
    }
}
