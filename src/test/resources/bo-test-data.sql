INSERT INTO bo_def (id, code, name, version) VALUES ('d1', 'so1', 'SO1', 1), ('d2', 'so2', 'SO2', 1), ('d3', 'so2', 'SO2', 1);
INSERT INTO bo_table (id, name) VALUES ('t1', 't_so1'), ('t2', 't_so2');
INSERT INTO bo_attribute (id, def_id, code, name, data_type, is_pk) VALUES ('a1', 'd1', 'id', 'ID', 'varchar', 'Y'), ('a2', 'd1', 'title', 'Title', 'varchar', 'N');
INSERT INTO bo_column (id, table_id, name, attr_code, column_type) VALUES ('c1', 't1', 'ID_', 'id', 'varchar'), ('c2', 't1', 'TITLE_', 'title', 'varchar');
INSERT INTO bo_attr_column (id, attr_id, column_id) VALUES ('ac1', 'a1', 'c1'), ('ac2', 'a2', 'c2');
INSERT INTO bo_def_rel (id, parent_id, sub_id) VALUES ('r1', 'd1', 'd2');
INSERT INTO bo_table_rel (id, main_table_id, sub_table_id) VALUES ('tr1', 't1', 't2');
