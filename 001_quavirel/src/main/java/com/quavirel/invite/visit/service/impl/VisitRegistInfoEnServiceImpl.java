/*
 * A Spring bean named visitRegistInfoEnService that provides MyBatis-Plus's generic CRUD
 * operations for VisitRegistInfoEn through VisitRegistInfoEnDao and adds nothing of its own.
 */
package com.quavirel.invite.visit.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.invite.visit.dao.VisitRegistInfoEnDao;
import com.quavirel.invite.visit.entity.VisitRegistInfoEn;
import com.quavirel.invite.visit.service.VisitRegistInfoEnService;

import org.springframework.stereotype.Service;

@Service("visitRegistInfoEnService")
public class VisitRegistInfoEnServiceImpl extends ServiceImpl<VisitRegistInfoEnDao, VisitRegistInfoEn> implements VisitRegistInfoEnService {

}
