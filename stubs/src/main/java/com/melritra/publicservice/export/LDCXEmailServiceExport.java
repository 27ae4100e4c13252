package com.melritra.publicservice.export;

import com.melritra.publicservice.pojo.ldcx.EmailDTO;

/**
 * Stand-in for the public-service system's notify-mail Dubbo service (provider:
 * LDCXEmailServiceExportImpl).
 */
public interface LDCXEmailServiceExport {

    void sendNotifyEmail(EmailDTO emailDTO);
}
