package planui;

/**
 * Implemented by the plan tabs' host. A plan list that holds it as its listener belongs to those
 * tabs, so its empty-page button can switch them to the page of all plans.
 */
public interface PlanListListener {
}
