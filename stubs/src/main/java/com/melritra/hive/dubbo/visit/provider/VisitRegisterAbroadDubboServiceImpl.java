package com.melritra.hive.dubbo.visit.provider;

import com.melritra.hive.dubbo.visit.dto.AbroadVisitDTO;
import com.melritra.hive.dubbo.visit.service.VisitRegisterAbroadDubboService;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.dubbo.config.annotation.DubboService;

/**
 * Stand-in provider of the hive system's overseas visitor registration Dubbo service, exported
 * in this JVM: it keeps the registrations it is given (HiveStore) and answers from them, one per
 * e-mail address (case ignored): register answers null for an address already registered.
 * updateRegisterInfo writes the non-null properties over the registration of the same id.
 */
@DubboService
public class VisitRegisterAbroadDubboServiceImpl implements VisitRegisterAbroadDubboService {

    private final HiveStore<AbroadVisitDTO> store = new HiveStore<>(AbroadVisitDTO::getId);

    @Override
    public AbroadVisitDTO findByEmail(String email) {
        return email == null ? null : store.newest(dto -> email.equalsIgnoreCase(dto.getEmail()));
    }

    @Override
    public AbroadVisitDTO findById(Integer id) {
        return store.get(id);
    }

    @Override
    public synchronized Integer register(AbroadVisitDTO abroadVisitDTO) {
        if (findByEmail(abroadVisitDTO.getEmail()) != null) {
            return null;
        }
        return store.insert(abroadVisitDTO, (kept, id) -> {
            kept.setId(id);
            kept.setCreateTime(LocalDateTime.now());
        });
    }

    @Override
    public void updateRegisterInfo(AbroadVisitDTO abroadVisitDTO) {
        store.update(abroadVisitDTO);
    }

    @Override
    public void batchAddPartner(List<AbroadVisitDTO> partners) {
        partners.forEach(this::register);
    }
}
