/*
 * Stores one sync payload in a single transaction, as a Mac row plus one MacData row for each
 * payload entry. The Mac row is inserted first because its id is read afterwards and set as macId
 * on every MacData row. The MacData rows are then written in a batch through MacDataService.
 */
package com.quavirel.web.modules.visit.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.utils.MacUtil;
import com.quavirel.web.modules.visit.dao.MacMapper;
import com.quavirel.web.modules.visit.entity.Mac;
import com.quavirel.web.modules.visit.entity.MacData;
import com.quavirel.web.modules.visit.service.MacDataService;
import com.quavirel.web.modules.visit.service.MacService;
import com.quavirel.web.modules.visit.vo.SyncMacVO;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class MacServiceImpl extends ServiceImpl<MacMapper, Mac> implements MacService {

    private final MacDataService macDataService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveMacData(SyncMacVO vo) {
        // Copies the payload's properties with matching names into a new Mac.
        Mac mac = CglibUtil.copy(vo, Mac.class);
        baseMapper.insert(mac);
        // A null data list throws NullPointerException and rolls back the Mac insert; an empty
        // list produces an empty batch.
        List<MacData> macDataList = vo.getData().stream().map(macDataVO -> {
            MacData macData = CglibUtil.copy(macDataVO, MacData.class);
            // The payload's signal is set by hand as signalNum because the name-based copy does
            // not fill a field with a different name.
            macData.setSignalNum(macDataVO.getSignal());
            // isDynamic is computed from the raw payload MAC before the next line reformats the
            // copied clientMac with joinColon.
            macData.setIsDynamic(MacUtil.isDynamic(macDataVO.getClientMac()));
            macData.setClientMac(MacUtil.joinColon(macData.getClientMac()));
            macData.setMacId(mac.getId());
            return macData;
        }).collect(Collectors.toList());
        macDataService.saveBatch(macDataList);
    }


    public MacServiceImpl(final MacDataService macDataService) {
        this.macDataService = macDataService;
    }
}
