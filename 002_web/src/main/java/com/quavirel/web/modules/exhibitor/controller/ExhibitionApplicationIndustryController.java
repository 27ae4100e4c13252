/*
 * Serves a GET list of exhibit application industries. Query parameters bind to the bean, and the
 * controller forces the online status and fills in a default year. It then forwards the bean to a
 * remote export service and wraps the resulting list.
 */
package com.quavirel.web.modules.exhibitor.controller;

import com.quavirel.web.common.constant.WebConstant;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;
import com.melritra.exhibitor.bean.exhibits.SmebExhibitApplicationIndustry;
import com.melritra.exhibitor.export.ExhibitApplicationIndustryExport;
import com.melritra.exhibitor.vo.exhibits.ExhibitApplicationIndustryVO;

import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Objects;

import org.apache.dubbo.config.annotation.Reference;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/exhibition/application/industry")
public class ExhibitionApplicationIndustryController {

    /**
     * With check = false the application starts even if the export provider is not yet available.
     */
    @Reference(check = false)
    private ExhibitApplicationIndustryExport exhibitApplicationIndustryExport;

    @GetMapping("/list")
    @ApiOperation("列表查询")
    public Result<List<ExhibitApplicationIndustryVO>> list(SmebExhibitApplicationIndustry smebExhibitApplicationIndustry) {
        // Overwrites any status the caller sent, so this endpoint only returns online records. The
        // constant is cast to int for the setter.
        smebExhibitApplicationIndustry.setStatus((int) WebConstant.ONLINE);
        // The default year is applied only when the caller omits one. A supplied year is kept as
        // sent.
        if (Objects.isNull(smebExhibitApplicationIndustry.getYear())) {
            smebExhibitApplicationIndustry.setYear(WebConstant.EXHIBITOR_QUERY_YEAR);
        }
        List<ExhibitApplicationIndustryVO> list = exhibitApplicationIndustryExport.list(smebExhibitApplicationIndustry);
        return R.ok(list);
    }

}
