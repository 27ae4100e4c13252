package org.example.common.enums;

/**
 * Stand-in for the in-house common library's short-link providers (ShortLinkFactory).
 */
public enum ShortLinkChannelEnum {
    Baidu
}
