/*
 * Wraps a list of Procedure objects. The list is null until setProcedures is called.
 */
package vn.com.cyretro.cukcukstartermobile.entity.procedure;

import java.util.List;

public class Procedures {
	private List<Procedure> Procedures;


	public List<Procedure> getProcedures() {
		return Procedures;
	}

	public void setProcedures(List<Procedure> procedures) {
		Procedures = procedures;
	}
}
