/*
 * Exercises BoDefBuilder on JSON built from two templates: a main object so1 with attributes id
 * and title, and one sub object so2 whose data source alias and primary key type vary per case. A
 * single context, started before the tests against an H2 database and closed afterwards, is shared
 * by all of them. The cases cover validation in build, the lenient buildFromDB, merging table
 * columns into attributes, version counting and tree flattening.
 */
package com.lc.ibps.base.bo.persistence.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.bo.bootstrap.BusinessObjectApplication;
import com.lc.ibps.base.bo.persistence.entity.BoDefPo;
import com.lc.ibps.base.bo.persistence.vo.TreeVo;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.table.model.Table;

import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

public class BoDefBuilderTest {

	/**
	 * Two placeholders: the sub object's dsAlias, then its primary key's dataType.
	 */
	private static final String SUB = "{'id':'s1','name':'SO2','code':'so2','dsAlias':'%s','attributes':[{'id':'sa1','code':'id','name':'ID','dataType':'%s','isPk':'Y'}]}";
	private static final String MAIN = "[{'id':'m1','name':'SO1','code':'so1','status':'unpublished','attributes':[{'id':'ma1','code':'id','name':'ID','dataType':'varchar','isPk':'Y'},"
			+ "{'id':'ma2','code':'title','name':'Title','dataType':'varchar','isPk':'N'}],'boList':[%s]}]";

	private static AnnotationConfigApplicationContext context;

	@BeforeClass
	public static void start() {
		System.setProperty("jdbc.url", "jdbc:h2:mem:builder;DB_CLOSE_DELAY=-1;MODE=MySQL");
		context = new AnnotationConfigApplicationContext(BusinessObjectApplication.class);
	}

	@AfterClass
	public static void stop() {
		context.close();
	}

	/**
	 * Nests the sub object into boList and swaps single quotes for double quotes; json("",
	 * "varchar") yields a sub with an empty alias and a varchar key.
	 */
	private static String json(String dsAlias, String subPkType) {
		return String.format(MAIN, String.format(SUB, dsAlias, subPkType)).replace('\'', '"');
	}

	@Test
	public void buildChecksDatasourceAndPrimaryKey() {
		// An empty alias and an upper-case VARCHAR key are both expected to pass.
		BoDefPo po = BoDefBuilder.build(json("", "VARCHAR"), "table");
		assertEquals("table", po.getSaveType());
		assertEquals(2, po.getAttrList().size());
		assertEquals("so2", po.getSubDefList().get(0).getCode());
		assertEquals("id", po.getSubDefList().get(0).getAttrList().get(0).getCode());

		// A foreign alias and a numeric key each fail with their own state code.
		assertBuildFails(json("other", "varchar"), StateEnum.ERROR_FORM_BO_NOT_SUPPORTED_MULTI_DATASOURCE);
		assertBuildFails(json("", "number"), StateEnum.ERROR_FORM_BO_PRIMARY_KEY_TYPE);
		// An empty definition array is expected to give null, not an exception.
		assertNull(BoDefBuilder.build("[]", "table"));
	}

	private void assertBuildFails(String json, StateEnum state) {
		try {
			BoDefBuilder.build(json, "table");
			fail();
		} catch (BaseException e) {
			assertEquals(state.getCode(), e.getCode());
		}
	}

	@Test
	public void buildFromDBMarksDefinitionsOut() {
		// Both inputs that build rejects are accepted here, with the main and sub objects marked
		// out.
		BoDefPo po = BoDefBuilder.buildFromDB(json("other", "number"), "table");
		assertEquals("out", po.getBoType());
		assertEquals("out", po.getSubDefList().get(0).getBoType());
	}

	@Test
	public void updateFromTableChangesTypesAndAddsColumns() {
		BoDefPo po = BoDefBuilder.build(json("", "varchar"), "table");
		Table table = JacksonUtil.getDTO("{\"columnList\":[{\"name\":\"TITLE\",\"columnType\":\"text\"},{\"name\":\"amount\",\"columnType\":\"number\"}]}", Table.class);
		// Only so1 has a table, so the sub object's single attribute stays unchanged.
		BoDefBuilder.updateFromTable(po, Collections.singletonMap("so1", table));
		// TITLE matches attribute title despite its case, so only its type changes, while amount
		// has no attribute and is appended as a third one.
		assertEquals("text", po.getAttrList().get(1).getDataType());
		assertEquals("amount", po.getAttrList().get(2).getCode());
		assertEquals("number", po.getAttrList().get(2).getDataType());
		assertEquals(1, po.getSubDefList().get(0).getAttrList().size());
	}

	@Test
	public void buildListCountsVersions() {
		context.getBean(JdbcTemplate.class).update("INSERT INTO bo_def (id, code, version) VALUES ('v1', 'so9', 1), ('v2', 'so9', 2)");
		BoDefPo po = new BoDefPo();
		po.setCode("so9");
		// Two bo_def rows share code so9, so the count for that code is 2.
		assertEquals(Integer.valueOf(2), BoDefBuilder.buildList(Collections.singletonList(po)).get(0).getVersionCount());
	}

	@Test
	public void buildBoTreeTypesMainAndSubNodes() {
		List<TreeVo> tree = BoDefBuilder.buildBoTree(BoDefBuilder.build(json("", "varchar"), "table"), "0");
		// Each row is id, parentId, type: the main node, its fields, then the sub node and its
		// fields, in that order.
		String[][] expected = { { "m1", "0", "table" }, { "ma1", "m1", "field" }, { "ma2", "m1", "field" },
				{ "s1", "m1", "subTable" }, { "sa1", "s1", "subField" } };
		assertEquals(expected.length, tree.size());
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i][0], tree.get(i).getId());
			assertEquals(expected[i][1], tree.get(i).getParentId());
			assertEquals(expected[i][2], tree.get(i).getType());
		}
	}
}
