/*
 * Declares the operations on overseas visitor registrations: cached lookup by email, saving with a
 * duplicate check, updates, question submission, invited partners and visa letter emails, which
 * VisitRegistInfoEnServiceImpl implements.
 */
package com.quavirel.web.modules.visit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.visit.entity.VisitRegistInfoEn;
import com.quavirel.web.modules.visit.entity.VisitRegistInfoQuestion;
import com.quavirel.web.modules.visit.vo.VisitRegistInfoEnVO;
import com.quavirel.web.modules.visit.vo.VisitRegistInfoVO;

import java.util.List;
import java.util.Map;

public interface VisitRegistInfoEnService extends IService<VisitRegistInfoEn> {

    /**
     * Returns null when no row matches; a cached result can lag the database until an update
     * deletes it.
     */
    VisitRegistInfoEnVO findByEmail(String email);

    List<VisitRegistInfoEn> findWaitSync();

    void updateSync(String cardNos);

    void batchAddPartner(List<VisitRegistInfoEn> visitRegisterInfoEns);

    /**
     * 保存国外用户注册信息
     *
     * @param visitRegistInfoEn 国外用户注册信息
     * @return id
     */
    Integer saveVisitRegisterInfoEn(VisitRegistInfoEn visitRegistInfoEn);

    /**
     * 更新用户注册信息
     */
    Boolean updateRegisterInfo(VisitRegistInfoEn visitRegistInfoEn);

    /**
     * Returns null when the id has no row.
     */
    VisitRegistInfoVO submitQuestion(List<VisitRegistInfoQuestion> question, Integer id);

    /**
     * Records the current user as inviter, then registers the visitor as saveVisitRegisterInfoEn
     * does.
     */
    void addPartner(VisitRegistInfoEn visitRegistInfoEn);

    void sendEmailFromFs(Map<String, String> map);
}
