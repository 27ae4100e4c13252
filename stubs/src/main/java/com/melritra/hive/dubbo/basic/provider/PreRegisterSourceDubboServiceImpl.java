package com.melritra.hive.dubbo.basic.provider;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.bean.copier.CopyOptions;

import com.melritra.hive.dubbo.basic.dto.PreRegisterSourceDTO;
import com.melritra.hive.dubbo.basic.service.PreRegisterSourceDubboService;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.util.SerializationUtils;

/**
 * Stand-in provider of the hive system's pre-registration source Dubbo service, exported in this
 * JVM: it keeps the sources it is given, by id (from 1 up), and answers from them; a source goes
 * in and comes out as a copy, as over a remote call. A source key names one source only: saving
 * or updating to a key another source holds is refused (IllegalStateException). findList matches
 * the name as a part of the source name; a null or blank name, a null type or a null key list
 * leaves that condition out.
 */
@DubboService
public class PreRegisterSourceDubboServiceImpl implements PreRegisterSourceDubboService {

    private final Map<Integer, PreRegisterSourceDTO> sources = new ConcurrentSkipListMap<>();

    private final AtomicInteger ids = new AtomicInteger();

    @Override
    public List<PreRegisterSourceDTO> findList(String sourceName, Integer typeId) {
        return find(dto -> (sourceName == null || sourceName.isBlank()
                || (dto.getSourceName() != null && dto.getSourceName().contains(sourceName)))
                && (typeId == null || typeId.equals(dto.getTypeId())));
    }

    @Override
    public List<PreRegisterSourceDTO> findBySourceKeysAndTypeId(List<String> sourceKeys, Integer typeId) {
        return find(dto -> (sourceKeys == null || sourceKeys.contains(dto.getSourceKey()))
                && (typeId == null || typeId.equals(dto.getTypeId())));
    }

    @Override
    public synchronized Integer save(PreRegisterSourceDTO preRegisterSourceDTO) {
        refuseTakenKey(preRegisterSourceDTO.getSourceKey(), null);
        PreRegisterSourceDTO kept = copy(preRegisterSourceDTO);
        kept.setId(ids.incrementAndGet());
        sources.put(kept.getId(), kept);
        return kept.getId();
    }

    @Override
    public synchronized void update(PreRegisterSourceDTO preRegisterSourceDTO) {
        PreRegisterSourceDTO kept = preRegisterSourceDTO.getId() == null ? null : sources.get(preRegisterSourceDTO.getId());
        if (kept == null) {
            return;
        }
        refuseTakenKey(preRegisterSourceDTO.getSourceKey(), kept.getId());
        BeanUtil.copyProperties(copy(preRegisterSourceDTO), kept, CopyOptions.create().ignoreNullValue());
    }

    @Override
    public void removeById(Integer id) {
        if (id != null) {
            sources.remove(id);
        }
    }

    private void refuseTakenKey(String sourceKey, Integer ownId) {
        if (sourceKey != null && sources.values().stream()
                .anyMatch(dto -> sourceKey.equals(dto.getSourceKey()) && !Objects.equals(dto.getId(), ownId))) {
            throw new IllegalStateException("来源标识已存在：" + sourceKey);
        }
    }

    private List<PreRegisterSourceDTO> find(Predicate<PreRegisterSourceDTO> filter) {
        return sources.values().stream().filter(filter).map(this::copy).collect(Collectors.toList());
    }

    private PreRegisterSourceDTO copy(PreRegisterSourceDTO dto) {
        return (PreRegisterSourceDTO) SerializationUtils.deserialize(SerializationUtils.serialize(dto));
    }
}
