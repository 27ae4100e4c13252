package com.quavirel.web.meeting.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.meeting.entity.MeetingInvoice;

/**
 * <p>
 * 发票信息 服务类
 * </p>
 */
public interface MeetingInvoiceService extends IService<MeetingInvoice> {

}
