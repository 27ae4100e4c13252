package org.example.common.thirty;

import cn.hutool.core.util.IdcardUtil;

import org.springframework.util.StringUtils;

/**
 * Stand-in for the outside ID-card check (via the in-house common library): passes when the
 * number is a valid mainland ID-card number (length, birth date, region, check digit) and a name
 * is given.
 */
public class IdentityCardService {

    public boolean validateIdentityCard(String idCard, String name) {
        return StringUtils.hasText(name) && idCard != null && IdcardUtil.isValidCard(idCard.trim());
    }
}
