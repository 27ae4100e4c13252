/*
 * Serves country data, either as a flat list of views sorted newest first or as a full tree for
 * the newest country. The tree attaches provinces, each with its cities, each with its districts.
 * Children are linked through pid fields: cities match on province id, and districts match on city
 * id. The tree is assembled in memory from separate service queries and is returned as entities
 * rather than views.
 */
package com.quavirel.web.basic.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.quavirel.web.basic.entity.BasicArea;
import com.quavirel.web.basic.entity.BasicCity;
import com.quavirel.web.basic.entity.BasicCountry;
import com.quavirel.web.basic.entity.BasicProvince;
import com.quavirel.web.basic.service.BasicAreaService;
import com.quavirel.web.basic.service.BasicCityService;
import com.quavirel.web.basic.service.BasicCountryService;
import com.quavirel.web.basic.service.BasicProvinceService;
import com.quavirel.web.basic.vo.BasicCountryVO;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = {"国家基本信息表 API"})
public class BasicCountryController extends BaseController {

    @Resource
    private BasicCountryService basicCountryService;

    @Resource
    private BasicProvinceService basicProvinceService;

    @Resource
    private BasicCityService basicCityService;

    @Resource
    private BasicAreaService basicAreaService;


    @GetMapping
    @ApiOperation(value = "查询所有数据", httpMethod = "GET")
    public Result<List<BasicCountryVO>> findList() {

        LambdaQueryWrapper<BasicCountry> queryWrapper = new LambdaQueryWrapper<>();
        // Sorting on createTime descending puts the most recently created country first.
        queryWrapper.orderByDesc(BasicCountry::getCreateTime);
        List<BasicCountry> list = basicCountryService.list(queryWrapper);
        List<BasicCountryVO> vos = BaseVO.conversion(list, BasicCountryVO.class);
        return R.ok(vos);
    }


    @GetMapping
    @ApiOperation(value = "查询所有数据", httpMethod = "GET")
    public Result<List<BasicCountry>> findListAll() {

        LambdaQueryWrapper<BasicCountry> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.orderByDesc(BasicCountry::getCreateTime);
        List<BasicCountry> list = basicCountryService.list(queryWrapper);
        // Only the newest country gets the tree. The remaining countries in the returned list keep
        // their provinces unset, and an empty country table makes get(0) throw
        // IndexOutOfBoundsException.
        BasicCountry basicCountry = list.get(0);
        // Every province is loaded with no filter by country, so all provinces hang under the
        // first country.
        List<BasicProvince> provinces = basicProvinceService.list();
        basicCountry.setProvinces(provinces);
        // One query runs per province and one per city, so P provinces and C cities cost 2 + P + C
        // queries. For example, 30 provinces and 300 cities give 332 queries.
        for (BasicProvince province : provinces) {

            LambdaQueryWrapper<BasicCity> basicCityLambdaQueryWrapper = new LambdaQueryWrapper<>();
            basicCityLambdaQueryWrapper.eq(BasicCity::getPid, province.getId());
            List<BasicCity> citys = basicCityService.list(basicCityLambdaQueryWrapper);
            province.setCitys(citys);

            for (BasicCity city : citys) {
                LambdaQueryWrapper<BasicArea> basicAreaLambdaQueryWrapper = new LambdaQueryWrapper<>();
                // Districts link to their city through pid, the same way cities link to their
                // province.
                basicAreaLambdaQueryWrapper.eq(BasicArea::getPid, city.getId());
                List<BasicArea> areas = basicAreaService.list(basicAreaLambdaQueryWrapper);
                city.setAreas(areas);
            }
        }

        // The whole country list is returned, with the tree attached to element 0 only.
        return R.ok(list);
    }


}
