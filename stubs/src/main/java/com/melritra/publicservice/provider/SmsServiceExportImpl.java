package com.melritra.publicservice.provider;

import com.melritra.publicservice.export.SmsServiceExport;
import com.melritra.publicservice.pojo.Resp;
import com.melritra.sms.resp.SmsResponse;
import com.melritra.sms.service.SmsService;

import org.apache.dubbo.config.annotation.DubboService;

/**
 * Stand-in provider of the public-service system's SMS Dubbo service, exported in this JVM: the
 * message goes to the SMS gateway stand-in (SmsService); code "200" when taken, else "500" and
 * the gateway's reason.
 */
@DubboService
public class SmsServiceExportImpl implements SmsServiceExport {

    private final SmsService smsService;

    public SmsServiceExportImpl(SmsService smsService) {
        this.smsService = smsService;
    }

    @Override
    public Resp sendCode(String mobile, String content) {
        return send(mobile, content);
    }

    @Override
    public Resp sendMsg(String mobile, String content) {
        return send(mobile, content);
    }

    private Resp send(String mobile, String content) {
        SmsResponse smsResponse = smsService.sendSmsMsg(mobile, content);
        Resp resp = new Resp();
        resp.setCode(Boolean.TRUE.equals(smsResponse.getSuccess()) ? "200" : "500");
        resp.setMessage(smsResponse.getReason());
        return resp;
    }
}
