/*
 * Exposes one POST endpoint that hands the JSON request body to a remote Dubbo service and wraps
 * the page it returns in the shared result envelope, with no logic of its own in between.
 */
package com.quavirel.web.modules.exhibitor.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;
import com.melritra.exhibitor.dto.exhibitor.ExhibitorInfoExhibitorDto;
import com.melritra.exhibitor.dubbo.exhibit.ExhibitorInfoExhibitDubboService;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorInfoExhibitVO;

import org.apache.dubbo.config.annotation.Reference;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/exhibit")
public class ExhibitController {

    /**
     * With check = false the application can start even when no provider is reachable. The timeout
     * is in milliseconds, so a call may wait up to 50 seconds.
     */
    @Reference(check = false, timeout=50000)
    private ExhibitorInfoExhibitDubboService exhibitorInfoExhibitDubboService;

    @PostMapping("/findPage")
    public Result<PageInfo<ExhibitorInfoExhibitVO>> findPage(@RequestBody ExhibitorInfoExhibitorDto exhibitorInfoExhibitorDto) {
        // The paging values, total and records all come back from the remote service unchanged.
        PageInfo<ExhibitorInfoExhibitVO> page = exhibitorInfoExhibitDubboService.findPage(exhibitorInfoExhibitorDto);

        return R.ok(page);
    }


}
