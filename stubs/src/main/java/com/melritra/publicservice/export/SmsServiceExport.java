package com.melritra.publicservice.export;

import com.melritra.publicservice.pojo.Resp;

/**
 * Stand-in for the public-service system's SMS Dubbo service (provider: SmsServiceExportImpl).
 */
public interface SmsServiceExport {

    Resp sendCode(String mobile, String content);

    Resp sendMsg(String mobile, String content);
}
