package com.melritra.publicservice.export;

/**
 * Stand-in for the public-service system's WebPower mail Dubbo service (provider:
 * WebPowerEmailServiceExportImpl); the programs inject it but call none of its members.
 */
public interface WebPowerEmailServiceExport {
}
