package com.welterix.web.logger.enums;

/**
 * Stand-in for the in-house web framework's behaviour of a tracked action.
 */
public enum BhvType {
    VIEW, GLOBAL_SEARCH
}
