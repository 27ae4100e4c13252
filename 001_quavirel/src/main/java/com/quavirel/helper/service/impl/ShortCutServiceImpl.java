/*
 * Spring service giving ShortCut the inherited ServiceImpl CRUD methods over ShortCutMapper, with
 * no extra logic of its own.
 */
package com.quavirel.helper.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.helper.dao.ShortCutMapper;
import com.quavirel.helper.entity.ShortCut;
import com.quavirel.helper.service.ShortCutService;

import org.springframework.stereotype.Service;

@Service
public class ShortCutServiceImpl extends ServiceImpl<ShortCutMapper, ShortCut> implements ShortCutService {

}
