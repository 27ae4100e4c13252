/*
 * Lists hall area divisions following the same pattern as the other list controllers. It forces
 * the online status, fills in a default year when none is given, and forwards the bound query bean
 * to a remote export service.
 */
package com.quavirel.web.modules.exhibitor.controller;

import com.quavirel.web.common.constant.WebConstant;
import com.welterix.web.authentication.annotation.ExculdeSecurity;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;
import com.melritra.exhibitor.bean.basic.HallAreaDivide;
import com.melritra.exhibitor.export.HallAreaDivideExport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Objects;

import org.apache.dubbo.config.annotation.Reference;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "展馆区域划分")
public class HallAreaDivideController {

    /**
     * With check = false, startup does not fail when the export provider is absent.
     */
    @Reference(check = false)
    private HallAreaDivideExport hallAreaDivideExport;

    /**
     * This GetMapping is the com.welterix handler annotation, not Spring's, and the class has no
     * RequestMapping prefix.
     */
    @GetMapping
    @ApiOperation("列表查询")
    @ExculdeSecurity
    public Result<List<HallAreaDivide>> list(HallAreaDivide hallAreaDivide) {
        // Any status supplied by the caller is replaced, so only online areas are listed.
        hallAreaDivide.setStatus((int) WebConstant.ONLINE);
        // The year falls back to EXHIBITOR_QUERY_YEAR only when the request left it empty.
        if (Objects.isNull(hallAreaDivide.getYear())) {
            hallAreaDivide.setYear(WebConstant.EXHIBITOR_QUERY_YEAR);
        }
        List<HallAreaDivide> list = hallAreaDivideExport.list(hallAreaDivide);
        return R.ok(list);
    }

}
