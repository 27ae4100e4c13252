/*
 * Booth reservation endpoints: each fills insert audit fields, stores the entity through
 * WebBoothReserveService and then sends a notification email via EmailManager to a fixed mailbox.
 * The second variant takes a DTO without group validation, sets its type to 2 and joins first and
 * last name into the contact field before saving.
 */
package com.quavirel.web.modules.exhibitor.controller;

import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.utils.EntityDateUtil;
import com.quavirel.web.common.valid.interfaces.Insert;
import com.quavirel.web.modules.exhibitor.dto.WebBoothReserveDTO;
import com.quavirel.web.modules.exhibitor.entity.WebBoothReserve;
import com.quavirel.web.modules.exhibitor.service.WebBoothReserveService;
import com.quavirel.web.modules.system.manager.EmailManager;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description 官网展位预订控制层
 */
@RestController
@Api(tags = "官网展位预订 API")
public class WebBoothReserveController extends BaseController {

    @Resource
    private WebBoothReserveService webBoothReserveService;
    @Resource
    private EmailManager emailManager;

    @PostMapping
    @ApiOperation(value = "展位预定", httpMethod = "POST")
    public Result<?> save(@RequestBody @Validated(Insert.class) WebBoothReserve webBoothReserve) {

        // Audit fields are filled before saving so the stored row carries them; the mail goes out
        // only after save returns.
        EntityDateUtil.supplementInsert(webBoothReserve);
        webBoothReserveService.save(webBoothReserve);
        emailManager.sendBoothReserveEmail("booth@expo.example",webBoothReserve);

        return R.ok();
    }

    @PostMapping
    @ApiOperation(value = "英文展位预定", httpMethod = "POST")
    public Result<?> saveEn(@RequestBody WebBoothReserveDTO webBoothReserve) {

        EntityDateUtil.supplementInsert(webBoothReserve);
        // This fixed type code is set only on this path; the validated variant does not set type.
        webBoothReserve.setType(2);
        // For example, firstName "A" and lastName "B" give contact "A-B"; a null part is joined as
        // the text null.
        webBoothReserve.setContact(webBoothReserve.getFirstName() + "-" +webBoothReserve.getLastName());
        webBoothReserveService.save(webBoothReserve);
        emailManager.sendBoothReserveEmail("booth@expo.example",webBoothReserve);

        return R.ok();
    }
}
