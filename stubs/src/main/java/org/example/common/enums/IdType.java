package org.example.common.enums;

/**
 * Stand-in for the in-house common library's id kinds: each kind has its own number sequence
 * (IdGenerateService).
 */
public enum IdType {
    ABROAD,
    AUDIENCE,
    TEAM
}
