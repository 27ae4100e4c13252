package org.example.common.thirty.entity;

import lombok.Data;

/**
 * Stand-in for the in-house common library's company record of the company look-up service
 * (TycService); the caller copies it by JSON into its own CompanyInfo.
 */
@Data
public class Company {

    private String id;

    private String name;

    /**
     * 成立时间, "-" when unknown
     */
    private String estiblishTime;
}
