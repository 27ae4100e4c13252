package org.example.common.thirty.factory;

import java.util.Map;

import org.example.common.enums.ShortLinkChannelEnum;
import org.example.common.thirty.ShortLinkService;

/**
 * Stand-in for the in-house common library's short-link factory: the short-link service of each
 * channel.
 */
public class ShortLinkFactory {

    private final Map<ShortLinkChannelEnum, ShortLinkService> services;

    public ShortLinkFactory(Map<ShortLinkChannelEnum, ShortLinkService> services) {
        this.services = services;
    }

    public ShortLinkService getShortLinkService(ShortLinkChannelEnum channel) {
        return services.get(channel);
    }
}
