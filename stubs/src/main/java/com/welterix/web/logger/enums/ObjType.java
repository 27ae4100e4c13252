package com.welterix.web.logger.enums;

/**
 * Stand-in for the in-house web framework's object of a tracked action.
 */
public enum ObjType {
    NEW, VIDEO, UNKNOWN
}
