package org.example.ef.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Body of a ticket list query: the page wanted (from 1) and its size.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EastFairQueryRequest extends EastFairRequest {

    private Integer current;

    private Integer size;
}
