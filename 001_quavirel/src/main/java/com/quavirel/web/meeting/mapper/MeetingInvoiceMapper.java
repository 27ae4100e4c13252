package com.quavirel.web.meeting.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.meeting.entity.MeetingInvoice;

/**
 * <p>
 * 发票信息 Mapper 接口
 * </p>
 */
public interface MeetingInvoiceMapper extends BaseMapper<MeetingInvoice> {

}
