/*
 * Declares the two exhibitor lookups the controller uses: a paged list returned as a MyBatis-Plus
 * Page, and a single detail by id.
 */
package com.quavirel.web.modules.exhibitor.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.vo.basic.ExhibitorInfoVO;

public interface ExhibitorService {

    Page<ExhibitorInfoVO> findExhibitorPage(SmebExhibitorInfo smebExhibitorInfo);

    ExhibitorInfoVO findExhibitorDetail(Integer id);
}
