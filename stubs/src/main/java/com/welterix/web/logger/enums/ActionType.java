package com.welterix.web.logger.enums;

/**
 * Stand-in for the in-house web framework's kind of a tracked action.
 */
public enum ActionType {
    BEHAVIOR
}
