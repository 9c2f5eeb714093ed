/*
 * Checks both forms of BoTableUtil.filterTableColumn, which drop columns that have no counterpart.
 * Against a business-object definition, each table keeps only columns whose attrCode matches an
 * attribute code; against a table model, the model keeps only column names also present in the
 * stored table. One shared context runs against H2.
 */
package com.lc.ibps.base.bo.util;

import static org.junit.Assert.assertEquals;

import com.lc.ibps.base.bo.bootstrap.BusinessObjectApplication;
import com.lc.ibps.base.bo.persistence.entity.BoDefPo;
import com.lc.ibps.base.bo.persistence.entity.BoTablePo;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.table.model.Column;
import com.lc.ibps.base.framework.table.model.Table;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class BoTableUtilTest {

	private static AnnotationConfigApplicationContext context;

	@BeforeClass
	public static void start() {
		System.setProperty("jdbc.url", "jdbc:h2:mem:tableutil;DB_CLOSE_DELAY=-1;MODE=MySQL");
		context = new AnnotationConfigApplicationContext(BusinessObjectApplication.class);
	}

	@AfterClass
	public static void stop() {
		context.close();
	}

	/**
	 * Lets JSON be written with single quotes; keys the target class lacks are ignored by the
	 * shared mapper.
	 */
	private static <T> T parse(String json, Class<T> clazz) {
		return JacksonUtil.getDTO(json.replace('\'', '"'), clazz);
	}

	/**
	 * Joins column names with single spaces, so an empty list gives an empty string.
	 */
	private static String names(List<Column> columns) {
		StringBuilder sb = new StringBuilder();
		for (Column column : columns) {
			sb.append(column.getName()).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	public void filterTableColumnByBoDef() {
		BoDefPo boDef = parse("{'code':'so1','attributes':[{'code':'id'}],'boList':[{'code':'so2','attributes':[{'code':'qty'}]},"
				+ "{'code':'so3','boType':'out','attributes':[{'code':'price'}]}]}", BoDefPo.class);
		BoTablePo boTable = parse("{'name':'t_so1','columnList':[{'name':'ID_','attrCode':'id'},{'name':'X_','attrCode':'x'}],'subTableList':["
				+ "{'name':'t_so2','columnList':[{'name':'QTY_','attrCode':'qty'},{'name':'Y_','attrCode':'y'}]},"
				+ "{'name':'so3','columnList':[{'name':'Z_','attrCode':'z'},{'name':'PRICE_','attrCode':'price'}]}]}", BoTablePo.class);
		BoTableUtil.filterTableColumn(boTable, boDef);
		assertEquals("ID_", names(boTable.getColumnList()));
		assertEquals("QTY_", names(boTable.getSubTableList().get(0).getColumnList()));
		// The sub table named so3, whose definition is out, is still filtered, keeping only
		// PRICE_.
		assertEquals("PRICE_", names(boTable.getSubTableList().get(1).getColumnList()));
	}

	@Test
	public void filterTableColumnByTableModel() {
		BoTablePo boTable = parse("{'columnList':[{'name':'A'},{'name':'B'}]}", BoTablePo.class);
		Table tableModel = parse("{'columnList':[{'name':'A'},{'name':'C'}]}", Table.class);
		BoTableUtil.filterTableColumn(boTable, tableModel);
		// The model, not the stored table, is the list that shrinks: C is absent from the stored
		// table and is removed.
		assertEquals("A", names(tableModel.getColumnList()));
	}
}
