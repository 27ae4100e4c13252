package com.melritra.exhibitor.provider;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.dto.exhibitor.ExhibitorInfoExhibitorDto;
import com.melritra.exhibitor.dubbo.exhibit.ExhibitorInfoExhibitDubboService;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorInfoExhibitVO;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.StringUtils;

/**
 * Stand-in provider of the exhibitor system's exhibit Dubbo service, exported in this JVM: it
 * answers from the exhibits kept on this machine in {stubs.server.dir}/smeb/exhibits.json (a JSON
 * array of exhibits, the same folder as the in-house systems' HTTP stand-in): those of the
 * exhibitor asked for and whose name (Chinese or English) holds the text asked for, by id, the page
 * asked for (default page 1 of 10).
 */
@DubboService
public class ExhibitorInfoExhibitDubboServiceImpl implements ExhibitorInfoExhibitDubboService {

    private final Path exhibits;

    public ExhibitorInfoExhibitDubboServiceImpl(@Value("${stubs.server.dir:${user.home}/.quavirel/stand-in}") String dir) {
        this.exhibits = Path.of(dir, "smeb", "exhibits.json");
    }

    @Override
    public PageInfo<ExhibitorInfoExhibitVO> findPage(ExhibitorInfoExhibitorDto query) {
        String name = query.getName();
        List<ExhibitorInfoExhibitVO> found = kept().stream()
                .filter(e -> query.getExhibitorInfoId() == null || query.getExhibitorInfoId().equals(e.getExhibitorInfoId()))
                .filter(e -> !StringUtils.hasText(name) || contains(e.getName(), name) || contains(e.getNameEn(), name))
                .sorted(Comparator.comparing(ExhibitorInfoExhibitVO::getId, Comparator.nullsLast(Comparator.naturalOrder())))
                .collect(Collectors.toList());
        int pageNum = Math.max(Objects.requireNonNullElse(query.getPageNum(), 1), 1);
        int pageSize = Math.max(Objects.requireNonNullElse(query.getPageSize(), 10), 1);
        Page<ExhibitorInfoExhibitVO> page = new Page<>(pageNum, pageSize);
        page.setTotal(found.size());
        found.stream().skip((long) (pageNum - 1) * pageSize).limit(pageSize).forEach(page::add);
        return new PageInfo<>(page);
    }

    private static boolean contains(String text, String part) {
        return text != null && text.toLowerCase().contains(part.toLowerCase());
    }

    private List<ExhibitorInfoExhibitVO> kept() {
        if (!Files.isRegularFile(exhibits)) {
            return List.of();
        }
        try {
            return JSON.parseArray(Files.readString(exhibits, StandardCharsets.UTF_8), ExhibitorInfoExhibitVO.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
