/*
 * Walks enum types and items through saving, updating, paging, lookup by code and deletion, in one
 * transaction that is rolled back after the test.
 */
package com.brimeza.system.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brimeza.system.model.SysEnumItem;
import com.brimeza.system.model.SysEnumType;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class EnumServiceTest {

    @Autowired
    private EnumService enumService;

    @Test
    void enumTypesAndItems() {
        SysEnumType colour = new SysEnumType();
        colour.setEnumTypeCode("COLOUR");
        colour.setEnumTypeName("colour");
        // saveEnumType fills the new id into the passed object, which the items and lookups below
        // use.
        enumService.saveEnumType(colour);
        SysEnumType size = new SysEnumType();
        size.setEnumTypeCode("SIZE");
        enumService.saveEnumType(size);

        size.setEnumTypeName("size");
        // Saving again once the id is set updates the row instead of inserting a new one.
        enumService.saveEnumType(size);
        assertEquals("size", enumService.qryEnumTypeById(size.getId()).getEnumTypeName());
        List<Integer> typeIds = enumService.qryEnumTypeList().stream().map(SysEnumType::getId).collect(Collectors.toList());
        assertTrue(typeIds.containsAll(Arrays.asList(colour.getId(), size.getId())));

        // Three colour items in the order R, G, B, used for the paging and order checks below.
        for (String value : Arrays.asList("R", "G", "B")) {
            SysEnumItem item = new SysEnumItem();
            item.setEnumTypeId(colour.getId());
            item.setEnumItemValue(value);
            enumService.saveEnumItem(item);
        }
        SysEnumItem large = new SysEnumItem();
        large.setEnumTypeId(size.getId());
        large.setEnumItemValue("L");
        enumService.saveEnumItem(large);

        large.setEnumItemName("large");
        large.setSpareA("a");
        // Resaving the item updates its name and spare field in place.
        enumService.saveEnumItem(large);
        assertEquals("large", enumService.qryEnumItemById(large.getId()).getEnumItemName());
        assertEquals("a", enumService.qryEnumItemById(large.getId()).getSpareA());

        // The arguments are type id, page and page size: page 2 of size 2 holds only the third
        // item, B, as a map keyed by column name.
        List<Map<String, Object>> page2 = enumService.qryEnumItemPageListByTypeId(colour.getId(), 2, 2);
        assertEquals(1, page2.size());
        assertEquals("B", page2.get(0).get("enum_item_value"));
        assertEquals(Arrays.asList("R", "G", "B"), enumService.qryEnumItemsByTypeCode("COLOUR").stream()
                .map(SysEnumItem::getEnumItemValue).collect(Collectors.toList()));

        // Index 1 is G, the middle one of R, G, B.
        SysEnumItem green = enumService.qryEnumItemsByTypeCode("COLOUR").get(1);
        enumService.delEnumItem(green.getId());
        assertNull(enumService.qryEnumItemById(green.getId()));
        // Two of the three items remain on a page large enough for all of them.
        assertEquals(2, enumService.qryEnumItemPageListByTypeId(colour.getId(), 1, 10).size());

        // After the type is deleted no items are listed for its id, while the SIZE type's item
        // stays.
        enumService.delEnumType(colour.getId());
        assertNull(enumService.qryEnumTypeById(colour.getId()));
        assertTrue(enumService.qryEnumItemPageListByTypeId(colour.getId(), 1, 10).isEmpty());
        assertEquals(1, enumService.qryEnumItemsByTypeCode("SIZE").size());
    }
}
