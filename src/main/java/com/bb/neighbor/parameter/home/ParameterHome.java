/*
 * Wraps the shared Parameter DAO. Callers build queries and update operations with getQuery and
 * getUpdateOps, then pass them back to findList or updateMulti. findByName reads one value by
 * name.
 */
package com.bb.neighbor.parameter.home;

import com.bb.mongo.utils.SequenceUtil;
import com.bb.neighbor.parameter.dao.ParameterDAO;
import com.bb.neighbor.parameter.model.Parameter;
import com.google.code.morphia.query.Query;
import com.google.code.morphia.query.UpdateOperations;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ParameterHome {

	private ParameterDAO dao = ParameterDAO.getInstace();
	
	public Query<Parameter> getQuery() {
		return dao.createQuery();
	}
	
	public UpdateOperations<Parameter> getUpdateOps() {
		return dao.createUpdateOperations();
	}
	
	public List<Parameter> findList(Query<Parameter> query) {
		return dao.findList(query);
	}
	
	/**
	 * 根据参数名称查询参数值，未找到时返回空串
	 * @param name
	 * @return
	 */
	public String findByName(String name){
		Query<Parameter> query = this.dao.createQuery().filter("name", name);
		Parameter param = this.dao.findOne(query);
		// A missing parameter yields an empty string rather than null, so callers can't tell it
		// apart from a stored empty value.
		if(param==null){
			return "";
		}
		return param.getValue();
	}
	
	public void save(Parameter parameter) {
		// A new sequence id is drawn on every call, replacing any id the parameter already
		// carries.
		parameter.setId(SequenceUtil.getId("parameterId"));
		dao.save(parameter);
	}
	
	public void updateMulti(Query<Parameter> query, UpdateOperations<Parameter> ops) {
		dao.update(query, ops);
	}
}
