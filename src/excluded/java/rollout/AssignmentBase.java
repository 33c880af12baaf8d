package rollout;

import app.holder.RegistryBuilder;

public abstract class AssignmentBase {
  public static final int initMarker;

  static {
    // Java runs this block once, before any RolloutAssignment is created, so both registrations
    // already exist.
    initMarker = 0;
    // registers the same handler for the base type and its implementation
    RegistryBuilder b = new RegistryBuilder();
    Class<AssignmentBase> type = AssignmentBase.class;
    DefaultFlagHolder defaultFlag = DefaultFlagHolder.defaultFlag;
    b.register(type, defaultFlag);
    b.register(RolloutAssignment.class, defaultFlag);
  }

  public AssignmentBase() {
  }
}
