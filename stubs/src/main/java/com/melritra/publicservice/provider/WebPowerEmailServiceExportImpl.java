package com.melritra.publicservice.provider;

import com.melritra.publicservice.export.WebPowerEmailServiceExport;

import org.apache.dubbo.config.annotation.DubboService;

/**
 * Stand-in provider of the public-service system's WebPower mail service, exported in this JVM so
 * that the programs' references to it resolve; the programs call none of its members.
 */
@DubboService
public class WebPowerEmailServiceExportImpl implements WebPowerEmailServiceExport {
}
