package org.example.common.thirty;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.zip.CRC32;

import org.example.common.thirty.entity.Company;
import org.springframework.util.StringUtils;

/**
 * Stand-in for the outside company look-up service (via the in-house common library): the first
 * page holds the company of exactly the name asked for, its id computed from the name (CRC32),
 * its establishment time unknown ("-"); later pages are empty.
 */
public class TycService {

    public List<Company> queryCompanyInfo(String name, Integer pageNum) {
        if (!StringUtils.hasText(name) || (pageNum != null && pageNum > 1)) {
            return Collections.emptyList();
        }
        CRC32 crc = new CRC32();
        crc.update(name.trim().getBytes(StandardCharsets.UTF_8));
        Company company = new Company();
        company.setId(String.valueOf(crc.getValue()));
        company.setName(name.trim());
        company.setEstiblishTime("-");
        return Collections.singletonList(company);
    }
}
