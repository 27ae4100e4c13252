package com.melritra.hive.dubbo.visit.provider;

import com.melritra.hive.dubbo.visit.dto.VisitRegisterDTO;
import com.melritra.hive.dubbo.visit.service.VisitRegisterDubboService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import org.apache.dubbo.config.annotation.DubboService;

/**
 * Stand-in provider of the hive system's visitor registration Dubbo service, exported in this JVM:
 * it keeps the registrations it is given (HiveStore) and answers from them. The current edition
 * is the highest "numbers" among the kept registrations; the finds by mobile, user, inviter and
 * the removal by mobile look at the current edition, findLastRegisterInfoByMobile at the earlier
 * ones. Saving with a known id updates that registration (its non-null properties), otherwise
 * adds one (created now). findBySupplierSync answers the current edition's registrations whose
 * card numbers have not been acknowledged by updateSupplierSyncByCardNos.
 */
@DubboService
public class VisitRegisterDubboServiceImpl implements VisitRegisterDubboService {

    private final HiveStore<VisitRegisterDTO> store = new HiveStore<>(VisitRegisterDTO::getId);

    private final Set<String> supplierSynced = ConcurrentHashMap.newKeySet();

    @Override
    public VisitRegisterDTO findById(Integer id) {
        return store.get(id);
    }

    @Override
    public VisitRegisterDTO findByMobile(String mobile) {
        return store.newest(current().and(dto -> Objects.equals(dto.getMobile(), mobile)));
    }

    @Override
    public List<VisitRegisterDTO> findByMobiles(List<String> mobiles) {
        List<VisitRegisterDTO> found = new ArrayList<>();
        for (String mobile : new LinkedHashSet<>(mobiles)) {
            VisitRegisterDTO dto = findByMobile(mobile);
            if (dto != null) {
                found.add(dto);
            }
        }
        return found;
    }

    @Override
    public VisitRegisterDTO findByUserId(Integer userId) {
        return userId == null ? null : store.newest(current().and(dto -> userId.equals(dto.getUserId())));
    }

    @Override
    public VisitRegisterDTO findLastRegisterInfoByMobile(String mobile) {
        Integer numbers = currentNumbers();
        return store.newest(dto -> Objects.equals(dto.getMobile(), mobile)
                && dto.getNumbers() != null && dto.getNumbers() < numbers);
    }

    @Override
    public List<VisitRegisterDTO> findBySupplierSync() {
        return store.find(current().and(dto -> dto.getCardNo() != null && !supplierSynced.contains(dto.getCardNo())));
    }

    @Override
    public List<VisitRegisterDTO> findByAgentRegisterId(Integer agentRegisterId) {
        return store.find(dto -> agentRegisterId != null && agentRegisterId.equals(dto.getAgentRegisterId()));
    }

    @Override
    public List<VisitRegisterDTO> findByInviteUserId(Integer inviteUserId) {
        return store.find(current().and(dto -> inviteUserId != null && inviteUserId.equals(dto.getInviteUserId())));
    }

    @Override
    public Integer saveRegisterInfo(VisitRegisterDTO visitRegisterDTO) {
        LocalDateTime now = LocalDateTime.now();
        if (visitRegisterDTO.getId() != null && store.update(visitRegisterDTO)) {
            store.change(visitRegisterDTO.getId(), kept -> kept.setUpdateTime(now));
            return visitRegisterDTO.getId();
        }
        return store.insert(visitRegisterDTO, (kept, id) -> {
            kept.setId(id);
            if (kept.getCreateTime() == null) {
                kept.setCreateTime(now);
            }
            kept.setUpdateTime(now);
        });
    }

    @Override
    public void batchAddPartner(List<VisitRegisterDTO> partners) {
        partners.forEach(this::saveRegisterInfo);
    }

    @Override
    public void updateSmsStatueById(String smsStatus, Integer id) {
        store.change(id, kept -> kept.setSmsStatus(smsStatus));
    }

    @Override
    public void updateSupplierSyncByCardNos(List<String> cardNos) {
        supplierSynced.addAll(cardNos);
    }

    @Override
    public void removeById(Integer id) {
        store.remove(dto -> dto.getId().equals(id));
    }

    @Override
    public void removeByIds(List<Integer> ids) {
        store.remove(dto -> ids.contains(dto.getId()));
    }

    @Override
    public void removeByMobiles(List<String> mobiles) {
        Collection<String> gone = new ArrayList<>(mobiles);
        store.remove(current().and(dto -> gone.contains(dto.getMobile())));
    }

    private Predicate<VisitRegisterDTO> current() {
        Integer numbers = currentNumbers();
        return dto -> Objects.equals(dto.getNumbers(), numbers);
    }

    private Integer currentNumbers() {
        return store.find(dto -> dto.getNumbers() != null).stream()
                .map(VisitRegisterDTO::getNumbers).max(Integer::compare).orElse(null);
    }
}
