package com.quavirel.web.meeting.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.meeting.entity.MeetingInvoice;
import com.quavirel.web.meeting.mapper.MeetingInvoiceMapper;
import com.quavirel.web.meeting.service.MeetingInvoiceService;

import org.springframework.stereotype.Service;

/**
 *
 * 会议发票管理表(MeetingInvoice)表服务实现类
 *
 */
@Service
public class MeetingInvoiceServiceImpl extends ServiceImpl<MeetingInvoiceMapper, MeetingInvoice> implements MeetingInvoiceService {

}
