package com.melritra.publicservice.export;

import com.melritra.publicservice.pojo.Resp;

/**
 * Stand-in for the public-service system's ID-card check Dubbo service (provider:
 * IdentityCardServiceExportImpl).
 */
public interface IdentityCardServiceExport {

    Resp identityCard(String idCard, String name);
}
