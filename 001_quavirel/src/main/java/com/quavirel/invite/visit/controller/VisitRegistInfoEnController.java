/*
 * A REST controller for the English registration table. It only holds the injected
 * VisitRegistInfoEnService and declares no endpoints of its own.
 */
package com.quavirel.invite.visit.controller;

import com.quavirel.common.controller.BaseController;
import com.quavirel.invite.visit.service.VisitRegistInfoEnService;

import io.swagger.annotations.Api;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "$tableInfo.comment API")
public class VisitRegistInfoEnController extends BaseController {
    @Resource
    private VisitRegistInfoEnService visitRegistInfoEnService;
}
