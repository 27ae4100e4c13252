/*
 * Offers one read-only, paged view of meeting invoices at /meeting/invoice/page, delegating to
 * MeetingInvoiceService.
 */
package com.quavirel.web.meeting.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.web.meeting.entity.MeetingInvoice;
import com.quavirel.web.meeting.service.MeetingInvoiceService;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 发票 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/meeting/invoice")
@RequiredArgsConstructor
public class MeetingInvoiceController {

    private final MeetingInvoiceService meetingInvoiceService;

    @GetMapping("/page")
    public Result<Page<MeetingInvoice>> page(@RequestParam Long pageNum, @RequestParam Long pageSize) {

        // No filter or ordering is applied, so rows come back in database order; pageNum 1 with
        // pageSize 20 returns the first 20 invoices.
        Page<MeetingInvoice> page = meetingInvoiceService.page(new Page<>(pageNum, pageSize));

        return R.ok(page);
    }

}
